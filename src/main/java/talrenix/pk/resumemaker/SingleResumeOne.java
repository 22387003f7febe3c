package talrenix.pk.resumemaker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import talrenix.pk.resumemaker.MVC.Achievemnts;
import talrenix.pk.resumemaker.MVC.Experience;
import talrenix.pk.resumemaker.MVC.Interests;
import talrenix.pk.resumemaker.MVC.Languages;
import talrenix.pk.resumemaker.MVC.ManagmentSkills;
import talrenix.pk.resumemaker.MVC.Personal;
import talrenix.pk.resumemaker.MVC.Projects;
import talrenix.pk.resumemaker.MVC.Qualification;
import talrenix.pk.resumemaker.MVC.Referance;
import talrenix.pk.resumemaker.MVC.TechniqalSkills;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

public class SingleResumeOne extends Activity {

    /**
     * Both views are looked up in onCreate after setContentView; before that they are null.
     */
    WebView webView;
    FloatingActionButton fab;
    /**
     * Each list starts empty and is filled only once, in onCreate, so a key with no saved JSON
     * leaves its list empty and its section out of the page.
     */
    private List<Experience> experiences = new ArrayList<>();
    private List<ManagmentSkills> managmentSkillss = new ArrayList<>();
    private List<TechniqalSkills> technicalskills = new ArrayList<>();
    private List<Qualification> qualifications = new ArrayList<>();
    private List<Interests> interestsList = new ArrayList<>();
    private List<Projects> projectsArrayList = new ArrayList<>();
    private List<Achievemnts> achievemntsArrayList = new ArrayList<>();
    private List<Languages> languagesArrayList = new ArrayList<>();
    private List<Referance> referanceArrayList = new ArrayList<>();



    /**
     * Replaces the part of the user agent from the first "(" through the first ")" with a Linux
     * desktop token, so pages are laid out as for a desktop browser. It also switches wide
     * viewport and overview mode on or off with the flag. For example, "Mozilla/5.0 (Linux;
     * Android 10; X) AppleWebKit" becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit".
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // If "(" or ")" is missing, indexOf gives -1 and substring throws; the catch below
                // then leaves newUserAgent as the unchanged agent string.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                // String.replace swaps every occurrence of the bracketed text, not only the first.
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString makes the WebView fall back to its default agent.
            newUserAgent = null;
        }

        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.getSettings().setAllowFileAccess(true);
        // reload re-requests the page that is current when it is called; onCreate calls this
        // before loadDataWithBaseURL, so the new settings are already in place for the CV page.
        webView.reload();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_resume_one);

        fab=findViewById(R.id.fab);
        webView=findViewById(R.id.webView);



        // The print job is built from the WebView at tap time, so it reflects the page loaded at
        // the end of onCreate.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createWebPrintJob(webView);

            }
        });


        // The store is a static field on TemplateCatagory, so it is shared with other classes; the
        // file name comes from MainPage.PersonalInfoSharedPreferancekey.
        TemplateCatagory.personalInfoSharedPreferences = getSharedPreferences(MainPage.PersonalInfoSharedPreferancekey, Context.MODE_PRIVATE);
        TemplateCatagory.personalInfoSharedPreferences.edit();
        // Nothing else fills TemplateCatagory.personals, so the selected profile's personal details are put there here.
        TemplateCatagory.personals.clear();
        // Each missing key reads as "", so the Personal fields built here are empty strings rather
        // than null. The isEmpty checks in the Personal Information section depend on that.
        TemplateCatagory.personals.add(new Personal(TemplateCatagory.personalInfoSharedPreferences.getString("nameKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("fatherKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("dobKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("addressKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("nationalityKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("nicKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("maritalstatusKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("religionKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("phoneKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("emailKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("websiteKey", ""), TemplateCatagory.personalInfoSharedPreferences.getString("objectiveKey", "")));
        // One Gson instance decodes all nine lists below. Gson returns null for an empty string,
        // so a key that was never saved yields null and its null check skips the copy loop. Text
        // that is not valid JSON makes fromJson throw, which nothing here catches.
        Gson gson=new Gson();

        String experiencejson=TemplateCatagory.personalInfoSharedPreferences.getString("experienceKey","");
        // The anonymous TypeToken subclass keeps the generic List<Experience> type, so Gson builds
        // Experience objects rather than generic maps.
        Type listExperience=new TypeToken<List<Experience>>(){}.getType();
        List<Experience> newExperience= gson.fromJson(experiencejson,listExperience);
        if (newExperience != null) {
            for (int i = 0; i < newExperience.size(); i++) {
                // Each decoded entry is rebuilt through the constructor with its five fields, and
                // the copy is added to the activity's own list.
                Experience experiences1=new Experience(
                        newExperience.get(i).getCompanyname(),
                        newExperience.get(i).getDesignation(),
                        newExperience.get(i).getStartDate(),
                        newExperience.get(i).getEndDate(),
                        newExperience.get(i).getJobDescription()
                );
                experiences.add(experiences1);

            }
        }



        // These key strings must match exactly, case included, the keys under which the lists were
        // written.
        String managmentskillsjson=TemplateCatagory.personalInfoSharedPreferences.getString("ManagmentSkillKey","");
        Type listManagmentSkills=new TypeToken<List<ManagmentSkills>>(){}.getType();
        List<ManagmentSkills> newManagmentSkills= gson.fromJson(managmentskillsjson,listManagmentSkills);
        if (newManagmentSkills != null) {
            for (int i = 0; i < newManagmentSkills.size(); i++) {
                ManagmentSkills managmentSkills=new ManagmentSkills(
                        newManagmentSkills.get(i).getManagmentskill()
                );
                managmentSkillss.add(managmentSkills);

            }
        }

        String qualificationjson=TemplateCatagory.personalInfoSharedPreferences.getString("qualificationKey","");
        Type listqualificaiton=new TypeToken<List<Qualification>>(){}.getType();
        List<Qualification> newQualification= gson.fromJson(qualificationjson,listqualificaiton);
        if (newQualification != null) {
            for (int i = 0; i < newQualification.size(); i++) {
                // Only degree, institute and the two dates are carried over; the Education section
                // prints exactly these four.
                Qualification qualification=new Qualification(
                        newQualification.get(i).getDegreeName(),
                        newQualification.get(i).getInstituteName(),
                        newQualification.get(i).getStartDate(),
                        newQualification.get(i).getEndDate()
                );
                qualifications.add(qualification);

            }
        }

        String technicalskillsjson=TemplateCatagory.personalInfoSharedPreferences.getString("technicalskillKey","");
        Type listtechnicalskills=new TypeToken<List<TechniqalSkills>>(){}.getType();
        List<TechniqalSkills> newTechnicalSkills= gson.fromJson(technicalskillsjson,listtechnicalskills);
        if (newTechnicalSkills != null) {
            for (int i = 0; i < newTechnicalSkills.size(); i++) {
                // The percentage is copied, but the Key Skills section below prints only the skill
                // name.
                TechniqalSkills technicalSkills=new TechniqalSkills(
                        newTechnicalSkills.get(i).gettechniqalskill(),
                        newTechnicalSkills.get(i).getSkillpercentage()
                );
                technicalskills.add(technicalSkills);

            }
        }


        String interestjson=TemplateCatagory.personalInfoSharedPreferences.getString("interestKey","");
        Type listinterest=new TypeToken<List<Interests>>(){}.getType();
        List<Interests> newinterest= gson.fromJson(interestjson,listinterest);
        if (newinterest != null) {
            for (int i = 0; i < newinterest.size(); i++) {
                // Interests keep only their name, which the Interests section prints as a list
                // item.
                Interests interests=new Interests(
                        newinterest.get(i).getinterestname()
                );
                interestsList.add(interests);

            }
        }


        String projectsjson=TemplateCatagory.personalInfoSharedPreferences.getString("ProjectsKey","");
        Type listProjects=new TypeToken<List<Projects>>(){}.getType();
        List<Projects> newProjects= gson.fromJson(projectsjson,listProjects);
        if (newProjects != null) {
            for (int i = 0; i < newProjects.size(); i++) {
                // Project entries keep five fields; the Projects section prints every one of them.
                Projects projects=new Projects(
                        newProjects.get(i).getProjectName(),
                        newProjects.get(i).getProjectDescription(),
                        newProjects.get(i).getStartDate(),
                        newProjects.get(i).getEndDate(),
                        newProjects.get(i).getProjectUrl()
                );
                projectsArrayList.add(projects);

            }
        }



        String Achievemntsjson=TemplateCatagory.personalInfoSharedPreferences.getString("AchiKey","");
        Type listachievemnts=new TypeToken<List<Achievemnts>>(){}.getType();
        List<Achievemnts> newachievemnts= gson.fromJson(Achievemntsjson,listachievemnts);
        if (newachievemnts != null) {
            for (int i = 0; i < newachievemnts.size(); i++) {
                // The constructor takes title, date, organisation and description in that order;
                // the Achievements section prints organisation before date.
                Achievemnts achievemnts=new Achievemnts(
                        newachievemnts.get(i).getAchiTitle(),
                        newachievemnts.get(i).getAchiDate(),
                        newachievemnts.get(i).getAchiOriginization(),
                        newachievemnts.get(i).getAchiDesc()
                );
                achievemntsArrayList.add(achievemnts);

            }
        }


        String languagesjson=TemplateCatagory.personalInfoSharedPreferences.getString("LanguageKey","");
        Type listlanguages=new TypeToken<List<Languages>>(){}.getType();
        List<Languages> newlanguages= gson.fromJson(languagesjson,listlanguages);
        if (newlanguages != null) {
            for (int i = 0; i < newlanguages.size(); i++) {
                // Expertise is copied but never rendered; the Languages section prints only the
                // language name.
                Languages languages=new Languages(
                        newlanguages.get(i).getLanguage(),
                        newlanguages.get(i).getExperties()
                );
                languagesArrayList.add(languages);

            }
        }


        String referncejson=TemplateCatagory.personalInfoSharedPreferences.getString("RefKey","");
        Type listref=new TypeToken<List<Referance>>(){}.getType();
        List<Referance> newref= gson.fromJson(referncejson,listref);
        if (newref != null) {
            for (int i = 0; i < newref.size(); i++) {
                // Reference entries are written out only when TemplateCatagory.demand is false.
                Referance referance=new Referance(
                        newref.get(i).getReferanceName(),
                        newref.get(i).getRaferanceDesignation(),
                        newref.get(i).getReferancePhone(),
                        newref.get(i).getReferanceEmail(),
                        newref.get(i).getReferanceOrginization()
                );
                referanceArrayList.add(referance);

            }
        }


        // Holds the whole document. Sections are appended in this order: header and contacts,
        // objectives, experience, skills, education, projects, interests, achievements, languages,
        // personal information, references.
        StringBuilder builder=new StringBuilder();
        // Runs before the page is loaded, so its reload acts on whatever the WebView held before
        // and the new page is laid out with the desktop settings.
        setDesktopMode(webView, true);

        builder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Joe Bloggs - Curriculum Vitae</title>\n" +
                "<meta name=\"description\" content=\"The Curriculum Vitae"+" of Joe Bloggs.\"/>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/style.css\">\n" +
                "<link href='http://fonts.googleapis.com/css?family=Rokkitt:400,700|Lato:400,300' rel='stylesheet' type='text/css'>\n" +
                "<script src=\"//html5shiv.googlecode.com/svn/trunk/html5.js\"></script>\n" +
                "</head>\n" +
                "<body id=\"top\">\n" +
                "<div id=\"cv\" class=\"instaFade\">\n" +
                "<div class=\"mainDetails\">\n" +
                "<div id=\"headshot\" class=\"quickFade\">\n" +
                "<img src=\"%s\" alt=\"Profile Picture\" />\n" +
                "",
                "file:///"+TemplateCatagory.profilepictirepath));
        // Index 0 is the Personal added at the top of onCreate, so it always exists here. The
        // email, website and mobile lines and the Objectives section are written even when their
        // values are empty.
        builder.append(String.format("</div>\n" +
                "<div id=\"name\">\n" +
                "<h1 class=\"quickFade delayTwo\">%s</h1>\n" +
                "</div>\n" +
                "<div id=\"contactDetails\" class=\"quickFade delayFour\">\n" +
                "<ul>\n" +
                "<li><span style=\"font-weight:bold;\">Email:</span> %s</li>\n" +
                "<li><span style=\"font-weight:bold;\">Website:</span> %s</li>\n" +
                "<li><span style=\"font-weight:bold;\">Mobile:</span> %s</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"clear\"></div>\n" +
                "</div>\n" +
                "<div id=\"mainArea\" class=\"quickFade delayFive\">\n" +
                "<section>\n" +
                "<article>\n" +
                "<div class=\"sectionTitle\">\n" +
                "<h1>Objectives</h1>\n" +
                "</div>\n" +
                "<div class=\"sectionContent\">\n" +
                "<p>%s</p>\n" +
                "</div>\n" +
                "</article>\n" +
                "<div class=\"clear\"></div>\n" +
                "</section>\n",
                esc(TemplateCatagory.personals.get(0).getFullname()),
                esc(TemplateCatagory.personals.get(0).getEmail()),
                esc(TemplateCatagory.personals.get(0).getWebsite()),
                esc(TemplateCatagory.personals.get(0).getPhone()),
                esc(TemplateCatagory.personals.get(0).getCareerobjective())
        ));


        // The section opens only when at least one experience was decoded. All entries share one
        // article element.
        if (experiences.size()!=0){
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Work Experience</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" ));
            builder.append(String.format("\n" +
                    "<article>\n" ));
            // i counts written entries, not visited ones, and grows only inside the if. With five
            // experiences the loop still visits all five, writes on i = 1 and 2, and the test
            // fails for the remaining three.
            int i=1;
            // only the first two experiences are shown, each description cut to 100 characters
            for (Experience experience: experiences ){
                if (i <=2){
                    // The description is cut before esc runs, so escaped characters such as & can
                    // make the rendered text longer than 100 characters in the markup.
                    String jobDescription = experience.getJobDescription();
            builder.append(String.format(
                    "<h2>%s</h2>\n" +
                    "<p class=\"subDetails\">%s</p>\n" +
                    "<p style=\"margin-top:5px;\">%s</p>\n",
                    esc(experience.getDesignation()),
                    esc(experience.getCompanyname()),
                    esc(jobDescription.substring(0, Math.min(100, jobDescription.length())))
            ));
                    i++;
                }
            }
            builder.append(String.format(
                    "</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }




        // Key Skills appears when either list is non-empty. An empty list simply adds no
        // entries. Management skills come first in the shared
        // list.
        if (managmentSkillss.size()!=0 || technicalskills.size()!=0){
            builder.append(String.format(
                    "<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Key Skills</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n"));
            // Management skills and technical skills use the same <li> markup, so the page does
            // not show which kind each item is.
            for (ManagmentSkills managmentSkills: managmentSkillss){
                builder.append(String.format(
                        "<li>%s</li>\n",
                        esc(managmentSkills.getManagmentskill())
                ));

            }

            for (TechniqalSkills technicalskill: technicalskills){
                builder.append(String.format(
                        "<li>%s</li>\n",
                        esc(technicalskill.gettechniqalskill())
                ));

            }

            builder.append(String.format(
                    "</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }




        // Each qualification gives a heading, the institute, and a "start - end" line, e.g. "2015
        // - 2019". All entries sit inside one article, as with experience.
        if (qualifications.size()!=0){
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Education</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n"));

            for (Qualification qualification: qualifications){
                builder.append(String.format(
                        "<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n" +
                        "<p>%s - %s</p>",
                        esc(qualification.getDegreeName()),
                        esc(qualification.getInstituteName()),
                        esc(qualification.getStartDate()),
                        esc(qualification.getEndDate())
                ));
            }

            builder.append(String.format(
                    "</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }




        // The project URL is printed in blue as plain text, not as a link. The line after it is
        // the start and end dates, then the description.
        if (projectsArrayList.size()!=0){
            builder.append(String.format(
                    "<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Projects</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n" ));

            for (Projects projects: projectsArrayList){
                builder.append(String.format(
                        "<h2>%s</h2>\n" +
                        "<p class=\"subDetails\" style=\"color:Blue;\">%s</p>\n" +
                        "<p>%s - %s</p>\n" +
                        "<p style=\"margin-top:-15px;\">%s</p>",
                        esc(projects.getProjectName()),
                        esc(projects.getProjectUrl()),
                        esc(projects.getStartDate()),
                        esc(projects.getEndDate()),
                        esc(projects.getProjectDescription())
                ));
            }
            builder.append(String.format(
                    "</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }




        // Interests reuse the keySkills list class, so they are styled like the skills list.
        if (interestsList.size()!=0){
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Interests</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n" ));

            for (Interests interests: interestsList){
                builder.append(String.format(
                        "<li>%s</li>\n",
                        esc(interests.getinterestname())
                ));
            }
            builder.append(String.format(
                    "</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }




        // Each achievement prints title, organisation, date, then description, all inside one
        // article.
        if (achievemntsArrayList.size()!=0){
            builder.append(String.format("<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Achievements</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<article>\n" ));

            for (Achievemnts achievemnts: achievemntsArrayList){
                builder.append(String.format(
                        "<h2>%s</h2>\n" +
                        "<p class=\"subDetails\">%s</p>\n" +
                        "<p>%s</p>\n" +
                        "<p style=\"margin-top:-15px;\">%s</p>",
                        esc(achievemnts.getAchiTitle()),
                        esc(achievemnts.getAchiOriginization()),
                        esc(achievemnts.getAchiDate()),
                        esc(achievemnts.getAchiDesc())
                ));
            }
            builder.append(String.format(
                    "</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }




        // The section lists only language names in the keySkills style.
        if (languagesArrayList.size()!=0){
            builder.append(String.format(
                    "<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Languages</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keySkills\">\n" ));

            for (Languages languages: languagesArrayList){
                builder.append(String.format(
                        "<li>%s</li>\n",
                        esc(languages.getLanguage())
                ));

            }

            builder.append(String.format(
                    "</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }


        // onCreate clears personals and adds exactly one entry, so this test always passes and the
        // section always opens.
        if (TemplateCatagory.personals.size()!=0){
            builder.append(String.format(
                    "<section>\n" +
                    "<div class=\"sectionTitle\">\n" +
                    "<h1>Personal Information</h1>\n" +
                    "</div>\n" +
                    "<div class=\"sectionContent\">\n" +
                    "<ul class=\"keypersonal\">\n" ));

            for (Personal personal: TemplateCatagory.personals){

                // A field is written only when it is non-empty, so a blank value leaves out both
                // its label and its line rather than showing an empty label.
                if (!TemplateCatagory.personals.get(0).getFatherName().isEmpty()){
                builder.append(String.format(
                        "<li><span style=\"font-weight:bold;\">Father Name:</span> %s</li>\n",
                        esc(personal.getFatherName())
                ));}

                if (!TemplateCatagory.personals.get(0).getDOB().isEmpty()) {
                    builder.append(String.format(
                            "<li><span style=\"font-weight:bold;\">Date Of Birth:</span> %s</li>\n",
                            esc(personal.getDOB())
                    ));
                }

                if (!TemplateCatagory.personals.get(0).getNIC().isEmpty()) {
                    builder.append(String.format(
                            "<li><span style=\"font-weight:bold;\">CNIC:</span> %s</li>\n",
                            esc(personal.getNIC())
                    ));
                }

                if (!TemplateCatagory.personals.get(0).getNationality().isEmpty()) {
                    builder.append(String.format(
                            "<li><span style=\"font-weight:bold;\">Nationality:</span> %s</li>\n",
                            esc(personal.getNationality())
                    ));
                }

                if (!TemplateCatagory.personals.get(0).getMaritalStatus().isEmpty()) {
                    builder.append(String.format(
                            "<li><span style=\"font-weight:bold;\">Marital Status:</span> %s</li>\n",
                            esc(personal.getMaritalStatus())
                    ));
                }

                if (!TemplateCatagory.personals.get(0).getReligion().isEmpty()) {
                    builder.append(String.format(
                            "<li><span style=\"font-weight:bold;\">Religion:</span> %s</li>\n",
                            esc(personal.getReligion())
                    ));
                }

                if (!TemplateCatagory.personals.get(0).getAddress().isEmpty()) {
                    builder.append(String.format(
                            "<li><span style=\"font-weight:bold;\">Address:</span> %s</li>\n",
                            esc(personal.getAddress())
                    ));
                }
            }

            builder.append(String.format(
                    "</ul>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }



            // The References section is written when demand is set or references are saved. When
            // demand is set it holds only a "Request On Demand" heading instead of the entries.
            if (TemplateCatagory.demand || referanceArrayList.size()!=0){
                builder.append(String.format(
                        "<section>\n" +
                        "<div class=\"sectionTitle\">\n" +
                        "<h1>References</h1>\n" +
                        "</div>\n" +
                        "<div class=\"sectionContent\">\n" +
                        "<article>\n" ));
            }
            // With demand false and no saved references, this loop writes nothing and no section
            // was opened above, so the page gets no References block.
            if (!TemplateCatagory.demand){
            for (Referance referance: referanceArrayList){

                builder.append(String.format(
                        "<h2>%s</h2>\n" +
                                "<p class=\"subDetails\">%s</p>\n" +
                                "<p>%s</p><p style=\"margin-top:-20px;\">%s</p>\n" +
                                "<p style=\"margin-top:-16px;\">%s</p>",
                        esc(referance.getReferanceName()),
                        esc(referance.getRaferanceDesignation()),
                        esc(referance.getReferancePhone()),
                        esc(referance.getReferanceEmail()),
                        esc(referance.getReferanceOrginization())
                ));
            }
        }
            else if (TemplateCatagory.demand){
                builder.append(String.format(
                        "<h2>Request On Demand</h2>\n" ));
            }



        // This repeats the opening condition exactly, so the closing tags are added only when the
        // opening block was written and the markup stays paired.
        if (TemplateCatagory.demand || referanceArrayList.size()!=0){
            builder.append(String.format(
                    "</article>\n" +
                    "</div>\n" +
                    "<div class=\"clear\"></div>\n" +
                    "</section>\n"));
        }
        // Ends the document; the builder is complete only after this append.
        builder.append(String.format(
                "</body>\n" +
                "</html>"));


        webView.loadDataWithBaseURL("file:///", builder.toString(), "text/html", "utf-8", null);

    }


    /**
     * Gets the system PrintManager and a print adapter that renders the WebView's loaded page. It
     * sets ISO A4 as the media size in the attributes passed to the print dialog, and starts the
     * job under a name built from the app name.
     */
    private void createWebPrintJob(WebView webView) {

        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);


        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
        // The job name is the app's name followed by " Document", e.g. "Resume Maker Document".
        String jobName = getString(R.string.app_name) + " Document";


        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);


        printManager.print(jobName, printAdapter,
                builder.build());

    }
}
